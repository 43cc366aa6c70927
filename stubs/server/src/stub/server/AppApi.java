/* Part of the stand-in backend (see StubServer): the app's own calls: update check, push binding, automatic registration, pages. */
package stub.server;

final class AppApi {
	static void register(StubServer server) {
	}
}
