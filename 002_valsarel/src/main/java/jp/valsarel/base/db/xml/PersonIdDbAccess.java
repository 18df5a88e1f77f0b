/*
 * Adds no members and only passes the resolver, path builder and status-code store up to
 * IdentificationDbAccess.
 */
package jp.valsarel.base.db.xml;

import jp.valsarel.base.db.PathBuilder;
import jp.valsarel.common.db.Resolver;

/**
 * PersonIdの接続機能を実現する抽象クラス
 *
 */
public abstract class PersonIdDbAccess extends IdentificationDbAccess {
    /**
     * コンストラクタ
     */
    public PersonIdDbAccess(
        Resolver resolver,
        PathBuilder pathBuilder,
        StatusCdDbAccess statuscdDb
    ) {
        // All three arguments go straight to IdentificationDbAccess unchanged.
        super(resolver, pathBuilder, statuscdDb);
    }
}
