/*
 * Builds CaStoreDbAccess and AaStoreDbAccess instances that share this builder's resolver and
 * pathBuilder.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.BaseDbAccessBuilder;
import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.common.db.Resolver;

/**
 * CaStoreDbAccess, AaStoreDbAccessを生成するクラス
 */
public class PkgBaseDbAccessBuilder extends BaseDbAccessBuilder {
    
    /**
     * コンストラクタ：DB接続経路を設定する
     */
    public PkgBaseDbAccessBuilder(Resolver resolver, PathBuilder pathBuilder) {
        // Each accessor created later uses the resolver and pathBuilder stored here.
        super(resolver, pathBuilder);
    }
    
    /**
     * CaStoreDbAccessを生成する
     */
    public CaStoreDbAccess createCaStoreDbAccess() {
        // A new instance is returned on each call.
        return new CaStoreDbAccess(resolver, pathBuilder);
    }
    
    /**
     * AaStoreDbAccessを生成する
     */
    public AaStoreDbAccess createAaStoreDbAccess() {
        // A new instance is returned on each call, sharing the same resolver and path builder.
        return new AaStoreDbAccess(resolver, pathBuilder);
    }
}
