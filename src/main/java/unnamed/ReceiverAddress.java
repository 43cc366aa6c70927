package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A saved receiver address of the user; travels as the "ReceiverInfo" extra. */
public final class ReceiverAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public String mobile;
	public String phone;
	/** The full address text. */
	public String detail;
	public int cityId;

	public ReceiverAddress(JSONObject json) {
		id = json.optInt("ReceiverID");
		name = json.optString("Name");
		mobile = json.optString("Mobile");
		phone = json.optString("Phone");
		detail = json.optString("Detail");
		cityId = json.optInt("CityID");
	}
}
