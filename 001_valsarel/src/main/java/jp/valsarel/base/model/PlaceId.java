package jp.valsarel.base.model;

/**
 * <p>Javaクラス PlaceId complex type のインターフェイス定義です.
 * 
 * 
 */
public interface PlaceId
    extends Identification
{


}
