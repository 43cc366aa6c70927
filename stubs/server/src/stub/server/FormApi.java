/* Part of the stand-in backend (see StubServer): server forms and their actions. */
package stub.server;

final class FormApi {
	static void register(StubServer server) {
	}
}
