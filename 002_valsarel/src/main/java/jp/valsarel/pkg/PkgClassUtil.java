package jp.valsarel.pkg;

/**
 * クラス名からインスタンスを生成するユーティリティ。
 */
public final class PkgClassUtil {

	private PkgClassUtil() {
	}

	/**
	 * 引数なしのコンストラクタでインスタンスを生成する。
	 * @param className クラス名
	 * @return インスタンス
	 * @throws Exception クラスが見つからない、または生成に失敗した場合
	 */
	public static Object createInstance(final String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	/**
	 * 指定した型のコンストラクタでインスタンスを生成する。
	 * @param className クラス名
	 * @param types コンストラクタの引数の型
	 * @param args コンストラクタの引数
	 * @return インスタンス
	 * @throws Exception クラスが見つからない、または生成に失敗した場合
	 */
	public static Object createInstanceWithArgs(final String className, final Class[] types, final Object... args) throws Exception {
		return Class.forName(className).getConstructor(types).newInstance(args);
	}

}
