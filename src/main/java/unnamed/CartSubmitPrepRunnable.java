package unnamed;

/** Posted when the order is submitted: sends it on a worker thread. */
final class CartSubmitPrepRunnable implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitPrepRunnable(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
