/*
 * Part of the stand-in backend (see StubServer): any /img/... path answers a plain placeholder
 * PNG, one solid colour taken from the path, at the size that the w and h parameters ask for.
 */
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class Images {
	static final StubServer.Handler HANDLER = request -> {
		int width = Math.max(1, Math.min(512, request.intParam("w", 48)));
		int height = Math.max(1, Math.min(512, request.intParam("h", width)));
		int colour = 0xff000000 | (request.path.hashCode() & 0x00c0c0c0) | 0x202020;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new Answer(200, "image/png", out.toByteArray());
	};
}
