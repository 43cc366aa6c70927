package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo chosen in the picker. The picker's list ends with one entry of type 0, the "add" cell;
 * the others are type 1, a local picture at path.
 */
public class AlbumPhoto implements Parcelable {
	public int type;
	public String path;
	/** 100 once the photo has been uploaded. */
	public int uploadStatus;

	public AlbumPhoto(int type, String path) {
		this.type = type;
		this.path = path;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(uploadStatus);
	}

	public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
		public AlbumPhoto createFromParcel(Parcel in) {
			AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
			photo.uploadStatus = in.readInt();
			return photo;
		}

		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
