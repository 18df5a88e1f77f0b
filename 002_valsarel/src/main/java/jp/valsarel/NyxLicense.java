/*
 * Checks an expiry once, when the class initializes. checkLicense reads a serialized instance of
 * this class from the file .ser in the working directory, first writing that file with a built-in
 * expiry if it does not exist. It throws InstantiationError when the current time is after the
 * stored expiry. A failure to write or read the file is also turned into InstantiationError, with
 * the original exception as its cause.
 */
package jp.valsarel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

public class NyxLicense implements Serializable {
// 変数
	private static File licenseFile = new File(".ser");
	/**
	 * Set only after a successful check, so an expired or unreadable license makes every later
	 * call repeat the file read.
	 */
	private static boolean initialized = false;

// 保有情報
	private Calendar expiry;

	static {
		checkLicense();
	}

	private NyxLicense(Calendar expiry) {
// setter
		this.expiry = expiry;
	}

	public static void checkLicense() {
// ライセンスが読み込まれていないなら
		if (!initialized) {
// ライセンスを読み込む
			NyxLicense license = readLicense();
// 現在時刻を取得
			Calendar now = Calendar.getInstance();
// 期限を超えているなら
			if (now.after(license.expiry)) {
// 例外をスロー
				throw new InstantiationError("ライセンスの期限が切れています。");
			}
// ライセンス読み込み済みをセット
			initialized = true;
		}
	}

	private static NyxLicense readLicense() {
		try {
// ライセンスファイルが存在しないなら
			if (!licenseFile.exists()) {
// ライセンスの期限を生成
				Calendar expiry = Calendar.getInstance();
				// This fixed expiry is used only when .ser is missing; the file written here is
				// read straight back below.
				expiry.set(2006, Calendar.MARCH, 1);
// オブジェクト出力ストリームを作成
				ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(licenseFile));
// ライセンスクラスを生成して出力する
				oos.writeObject(new NyxLicense(expiry));
// クローズ
				oos.close();
			}
// オブジェクト入力ストリームを作成
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(licenseFile));
// ライセンスを読み込む
			NyxLicense license = (NyxLicense)ois.readObject();
// クローズ
			ois.close();
// ライセンスを返却
			return license;
// 例外が発生したなら
		} catch (Exception e) {
			// InstantiationError is an Error, so no throws clause is needed. Raised from the
			// static block, it propagates unchanged and leaves the class unusable, so later uses
			// fail with NoClassDefFoundError.
			InstantiationError ie = new InstantiationError("ライセンスキーが無効です。");
			ie.initCause(e);
			throw ie;
		}
	}

}
