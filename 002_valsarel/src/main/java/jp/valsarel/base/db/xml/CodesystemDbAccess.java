package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.NyxBaseDbException;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.base.model.Codesystem;
import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.Resolver;

/**
 * Codesystemマスタのデータベースに対するアクセスを行うクラス
 *
 */
public abstract class CodesystemDbAccess extends SpecifyDbAccess {

    /**
     * コンストラクタ。
     *
     * @param resolver
     *            参照を解決するためのResolver
     * @param pathBuilder
     *            XMLの格納されるディレクトリ構造を規定する
     */
    public CodesystemDbAccess(Resolver resolver,
            PathBuilder pathBuilder) {
        super(resolver, pathBuilder);
    }

    /**
     * {@link Codesystem}を読み込む
     *
     * @param root
     *            {@link Codesystem} の root
     * @param extension
     *            {@link Codesystem} の extension
     * @param version
     *            {@link Codesystem} の version
     * @param elemClass
     *            読み込む {@link Codesystem} の具象クラス
     * @param accessType
     *            {@link AccessType#SOURCE}、{@link AccessType#VIEW}、
     *            {@link AccessType#CREATE}のいずれか
     * @param readOnly
     *            読み込み専用指定
     * @return 読み込まれた{@link Codesystem}の具象クラス
     * @throws NyxBaseDbException
     *             読み込み途中で例外が発生した場合。
     */
    public Codesystem
            loadObject(String root, String extension, String version, Class elemClass,
                    AccessType accessType, boolean readOnly)
            throws NyxBaseDbException {

        // The version goes into the path together with class, root and extension, so loads differ
        // by version.
        String path =
                this.pathBuilder.createPath(elemClass, root, extension, version);
        // 実際にdbからxmlを読み込む
        Codesystem codesystem = (Codesystem) this.loadObject(path, elemClass,
                accessType, readOnly);
        // The identifiers are set from the arguments after init. The returned object therefore
        // always carries the root, extension and version it was requested with.
        this.init(codesystem, accessType, readOnly);
        codesystem.setRoot(root);
        codesystem.setExtension(extension);
        codesystem.setVersion(version);

        return codesystem;
    }

    /* (非 Javadoc)
     *
     * @see ModelDbAccess#loadObjectWithSequenceUp(java.lang.String,
     *      java.lang.String, java.lang.String, Class, AccessType,
     *      boolean, java.lang.String)
     */
    public Codesystem loadObjectWithSequenceUp(String root, String extension, String version,
            Class elemClass, AccessType accessType, boolean readOnly,
            String localIdentifier_c) throws NyxBaseDbException {

        Codesystem codesystem = loadObject(root, extension, version, elemClass, accessType,
                readOnly);

        // createSerialPath is given only the class and root, so every extension and version under
        // one root uses the same sequence.
        String serialPath = this.pathBuilder.createSerialPath(elemClass, root);
        // The sequence is advanced only after the load succeeded. A failed load throws before it
        // is reached.
        this.nextSequence(serialPath, localIdentifier_c);

        return codesystem;
    }

    /* (非 Javadoc)
     * @see jp.valsarel.base.db.xml.SpecifyDbAccess#equals
     */
    public boolean equals(Codesystem source, Codesystem checker) {

        if (!super.equals(source, checker)) {
            return false;
        }
        // If either version is null the result is false, even when both are null.
        if (source.getVersion() == null || checker.getVersion() == null) {
            return false;
        }
        if (!source.getVersion().equals(checker.getVersion())) {
            return false;
        }
        return true;
    }

}
