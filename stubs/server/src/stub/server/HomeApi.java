/* Part of the stand-in backend (see StubServer): the home screen's calls. */
package stub.server;

final class HomeApi {
	static void register(StubServer server) {
	}
}
