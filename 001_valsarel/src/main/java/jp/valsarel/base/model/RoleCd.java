package jp.valsarel.base.model;

/**
 * <p>Javaクラス RoleCd complex type のインターフェイス定義です.
 * 
 * 
 */
public interface RoleCd
    extends Codesystem
{


}
