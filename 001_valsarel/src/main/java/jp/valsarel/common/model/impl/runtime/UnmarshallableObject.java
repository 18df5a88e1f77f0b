package jp.valsarel.common.model.impl.runtime;

/**
 * Object that can create its own unmarshaller.
 */
public interface UnmarshallableObject
{
	/**
	 * Creates and returns a new instance of {@link UnmarshallingEventHandler}.
	 */
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
