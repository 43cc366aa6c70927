/*
 * Stand-in for the wallet SDK's result checker, which cannot be had (nor its signing keys). It
 * checks what it can: a result that says paid ({9000}) must be signed for the order, its
 * sign="..." being the MD5 of the signed content followed by the order's verify key.
 */
package unnamed;

public final class PayResultParser {
	private final String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when a result that says paid is not signed for the key; 0 otherwise. */
	public int verify(String key) {
		if (result.indexOf("resultStatus={9000}") < 0)
			return 0;
		int start = result.indexOf("result={");
		int sign = result.indexOf("&sign=\"", start);
		if (start < 0 || sign < 0 || key == null)
			return 1;
		String signature = result.substring(sign + 7, Math.max(sign + 7, result.indexOf('"', sign + 7)));
		return signature.equals(Md5Util.md5(result.substring(start + 8, sign) + key)) ? 0 : 1;
	}
}
