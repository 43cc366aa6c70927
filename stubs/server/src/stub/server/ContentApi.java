/* Part of the stand-in backend (see StubServer): module pages, content lists, person detail and images. */
package stub.server;

final class ContentApi {
	static void register(StubServer server) {
	}
}
