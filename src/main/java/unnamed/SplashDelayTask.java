package unnamed;

/** The splash's time is up: the splash page goes and the start-up begins (main.startLocation). */
final class SplashDelayTask implements Runnable {
	private SplashSetup setup;

	SplashDelayTask(SplashSetup setup) {
		this.setup = setup;
	}

	public final void run() {
		setup.activity.startLocation();
	}
}
