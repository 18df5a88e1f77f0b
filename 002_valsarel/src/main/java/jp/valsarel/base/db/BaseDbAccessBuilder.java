package jp.valsarel.base.db;

import jp.valsarel.common.db.Resolver;

/**
* DBアクセスビルダー用の抽象クラスです。<br>
*
*/
public abstract class BaseDbAccessBuilder {
// 参照情報

	// リゾルバー
	protected Resolver resolver;

	// パスビルダー

	protected PathBuilder pathBuilder;
	/**
	 * コンストラクタです。
	 * @param resolver リゾルバー
	 * @param pathBuilder パスビルダー
	 */
	public BaseDbAccessBuilder(Resolver resolver, PathBuilder pathBuilder) {
// initialize

		setResolver(resolver);
		// The constructor goes through the setters, so a null resolver or path builder throws
		// NullPointerException at construction too.
		setPathBuilder(pathBuilder);
	}

	/**
	 * リゾルバーをセットします。
	 * @param resolver セットするリゾルバー
	 */
	public void setResolver(Resolver resolver) {
// IN check
		if (resolver == null) throw new NullPointerException("resolver=null");
// setter
		this.resolver = resolver;
	}

	/**
	 * パスビルダーをセットします。
	 * @param pathBuilder セットするパスビルダー
	 */
	public void setPathBuilder(PathBuilder pathBuilder) {
// IN check
		if (pathBuilder == null) throw new NullPointerException("builder=null");
// setter
		this.pathBuilder = pathBuilder;
	}

	/**
	 * リゾルバーを取得します。
	 * @return リゾルバー
	 */
	public Resolver getResolver() {
		return resolver;
	}

	/**
	 * パスビルダーを取得します。
	 * @return パスビルダー
	 */
	public PathBuilder getPathBuilder() {
		return pathBuilder;
	}

}
