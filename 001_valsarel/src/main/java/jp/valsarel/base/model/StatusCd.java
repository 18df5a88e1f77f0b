package jp.valsarel.base.model;

/**
 * <p>Javaクラス StatusCd complex type のインターフェイス定義です.
 * 
 * 
 */
public interface StatusCd
    extends Codesystem
{


}
