package unnamed;

/** Whether the trades have been paid. */
public final class PayCheckResult {
	public JsonStatusResult status;
	public boolean paid;

	public PayCheckResult(JsonResponse json) {
		status = new JsonStatusResult(json.getObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
