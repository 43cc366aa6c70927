package unnamed;

/** First start without an account and with auto_reg set: asks the server for an account. */
final class AutoRegTask implements Runnable {
	private StartupTask startupTask;

	AutoRegTask(StartupTask startupTask) {
		this.startupTask = startupTask;
	}

	public final void run() {
		new DeviceRegisterTask(startupTask.activity).execute();
	}
}
