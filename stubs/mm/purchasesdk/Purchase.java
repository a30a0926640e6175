package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier billing SDK, which can't be had here. It answers later on the main
 * thread, as the network service does, and as that service does with no payment made: init
 * finishes once the app info is set, and every order comes back UNPAID. Only a test's own call of
 * setPaid makes orders come back OK.
 */
public class Purchase {
	public static final int OK = 0;
	public static final int FAIL = 1;
	public static final int UNPAID = 2;
	private static Purchase instance;
	private String appid;
	private String appkey;
	private boolean inited;
	private boolean paid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appid, String appkey) {
		this.appid = appid;
		this.appkey = appkey;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		inited = appid != null && appkey != null;
		final int code = inited ? OK : FAIL;
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinish(code));
	}

	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		final int code = !inited ? FAIL : paid ? OK : UNPAID;
		new Handler(Looper.getMainLooper()).post(() -> listener.onBillingFinish(code, paycode));
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
