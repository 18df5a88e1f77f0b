package jp.valsarel.base.db;

/**
 * 	パス生成用の抽象クラスです。
 */
public abstract class PathBuilder {

	/**
	 * 	オブジェクト型とデータベース名からデータパスへの変換規則を表します。
	 */
	public abstract String createPath(Class clazz, String dbName, String objId) throws NyxBaseDbException ;

	/**
	 * データパスを生成します。
	 */
	public abstract String createPath(Class clazz, String dbName, String objId, String version) throws NyxBaseDbException ;

	/**
	 * オブジェクト変数のパスを生成します。
	 */
	public abstract String createAttrPath(Class clazz, String dbName, String objId, String[] attrList) throws NyxBaseDbException ;

	/**
	 * オブジェクト変数の単独名パスを生成します。
	 */
	public abstract String createAttrPathPart(String dbName, String attrPart) throws NyxBaseDbException ;

	/**
	 * 	データパスにビュー情報を付加します。
	 * 
	 * 	@param versionPath String
	 * 	@param view String
	 * 	@return String
	 */
	public abstract String createViewPath(String versionPath,String view) throws NyxBaseDbException ;

	/**
	 * 	ビューのマップ用パスを生成します。
	 * 
	 * 	@param viewPath String
	 * 	@return String
	 */
	public abstract String createViewMapPath(String viewPath) throws NyxBaseDbException ;

	/**
	 * 	シーケンスのためのデータパスを生成します。
	 * 
	 * 	@param clazz Class
	 * 	@param dbName String
	 * 	@return String
	 */
	public abstract String createSerialPath(Class clazz, String dbName) throws NyxBaseDbException ;

	/**
	 * 	Attribute型名を分析して取り出します。
	 * @param typeString String
	 * @return String
	 */
	public abstract String getAttrType(String typeString) throws NyxBaseDbException ;

	/**
	 * 	Attribute使用有無を分析して取り出します。
	 * @param useString String
	 * @return String 使用性
	 */
	public abstract String getAttrUse(String useString) throws NyxBaseDbException ;

}
