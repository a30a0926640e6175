package com.game.mljs;

import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

/**
 * Runs the billing answers on the shop screen: init ends the progress dialog, and each result is
 * shown with a dialog. A paid one-time pack sets its counter so it can't be bought again.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	private Shop shop;

	public IAPHandler(Shop shop) {
		this.shop = shop;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			shop.dismissProgressDialog();
			if (msg.arg1 != Purchase.OK) {
				shop.showDialog("初始化失败", "错误码:" + msg.arg1);
			}
			break;
		case BILL_FINISH:
			String paycode = (String) msg.obj;
			if (msg.arg1 == Purchase.OK) {
				if (Shop.LEASE_PAYCODE01.equals(paycode)) {
					Shop.cishu = 1;
				} else if (Shop.LEASE_PAYCODE02.equals(paycode)) {
					Shop.cishu2 = 1;
				}
				// the paycodes end in the pack's number, 01 to 12
				int index = Integer.parseInt(paycode.substring(paycode.length() - 2)) - 1;
				shop.showDialog("购买成功", "您已获得" + shop.strChongzhi111[index]);
			} else {
				shop.showDialog("购买失败", "错误码:" + msg.arg1);
			}
			break;
		default:
			break;
		}
	}
}
