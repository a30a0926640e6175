package mm.purchasesdk;

/**
 * Stand-in for the carrier billing SDK's listener (the SDK can't be had here): the answers that
 * Purchase gives, on the main thread.
 */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode);
}
