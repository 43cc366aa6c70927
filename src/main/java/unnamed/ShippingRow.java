package unnamed;

/** The shipping line under one shop's goods in the order confirmation. */
public final class ShippingRow {
	/** The shop the line belongs to. */
	public final long id;
	public String label;
	public String fee;

	public ShippingRow(long id, String label, String fee) {
		this.id = id;
		this.label = label;
		this.fee = fee;
	}
}
