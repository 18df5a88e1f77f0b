package jp.valsarel.pkg.db;

import jp.valsarel.pkg.BCKeyStore;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * 証明書発行依頼書(PKCS#10)。
 */
public class CertificateRequest {

	/** 発行依頼書 */
	protected final PKCS10CertificationRequest request;

	/**
	 * コンストラクタ
	 * @param request 発行依頼書
	 */
	public CertificateRequest(final PKCS10CertificationRequest request) {
		this.request = request;
	}

	/**
	 * 主体者名の一部を取得する。
	 * @param attr "C", "ST", "L", "O", "OU", "CN" のいずれか
	 * @return 最初の値。無ければnull
	 */
	public String getSubjectPart(final String attr) {
		return BCKeyStore.getSubjectPart(request.getSubject(), attr);
	}

}
