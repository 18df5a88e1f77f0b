/*
 * Builds JAXB marshallers and unmarshallers and creates objects through the generated
 * ObjectFactory, mapping classes in an "impl" package or with an "Impl" suffix back to their
 * parent package and type name. JAXB contexts are cached per instance in contexts, keyed by the
 * trimmed package name, and both marshalling directions share the one cache.
 */
package jp.valsarel.common.db.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import jp.valsarel.common.db.NyxDbException;

public class JAXBUtility {
	private HashMap contexts = new HashMap();
	
	protected final Unmarshaller createUnmarshaller(String packageName) throws NyxDbException {
		String implPackage = trimImplSuffix(packageName);
        
		try {
			JAXBContext jc = null;	
			// The cache is shared with createMarshaller, so whichever call comes first decides
			// which class loader builds the context.
			if (contexts.containsKey(implPackage)) {
				jc = (JAXBContext) contexts.get(implPackage);
			} else {
				jc = JAXBContext.newInstance(implPackage, JAXBUtility.class.getClassLoader());
				contexts.put(implPackage, jc);
			}
			
			Unmarshaller unmarshaller = jc.createUnmarshaller();
            // No validation: the schemas (bgm.ser) are not part of the sources.
            unmarshaller.setValidating(false);
			return unmarshaller;
		} catch (JAXBException e) {
			throw new NyxDbException("FATAL-COMMON-DB-00001", e);
		}
	}
	
	protected final Marshaller createMarshaller(String packageName) throws NyxDbException {
		String implPackage = trimImplSuffix(packageName);
		
		try {
			JAXBContext jc = null;
			if (contexts.containsKey(implPackage)) {
				jc = (JAXBContext) contexts.get(implPackage);
			} else {
				jc = JAXBContext.newInstance(implPackage, getClass().getClassLoader());
				contexts.put(implPackage, jc);
			}
			return jc.createMarshaller();
		} catch (JAXBException e) {
			throw new NyxDbException("FATAL-COMMON-DB-00002", e);
		}
	}
	
	private static String trimImplSuffix(String packageName) {
		String implPackage = packageName;
		// Example: "a.b.impl" becomes "a.b"; a name that does not end in "impl" is returned
		// unchanged.
		if (!packageName.endsWith("impl")) return packageName;
		else implPackage = implPackage.substring(0, implPackage.lastIndexOf(".impl"));
		
		return implPackage;
	}
	
	/**
	 * Example: for x.y.impl.FooImpl, this calls x.y.ObjectFactory.createFoo() on a fresh factory;
	 * any reflection failure is wrapped in ERROR-COMMON-DB-00014.
	 */
	public static Object createInstance(Class clazz) throws NyxDbException {
		try {
			Class objClass = Class.forName(getPackageName(clazz) + "." + "ObjectFactory");
			Method method = objClass.getMethod("create" + getTypeName(clazz));
			return method.invoke(objClass.newInstance());
		} catch (Exception e) {
			throw new NyxDbException("ERROR-COMMON-DB-00014", e);
		}
	}
		
	protected static String getPackageName(Class clazz) {
		String packageName = null;
		Package pack = clazz.getPackage();
		if (pack != null) {
			packageName = pack.getName();
			// Drops the last package segment when it ends in "impl"; the else branch derives the
			// package from the class name when getPackage returns null.
			if (packageName.endsWith("impl")) {
				packageName = packageName.substring(0, packageName.lastIndexOf('.'));
			}
		} else {
			String className = clazz.getName();
			packageName = className.substring(0, className.lastIndexOf('.'));
			if (packageName.endsWith("impl")) {
				packageName = packageName.substring(0, packageName.lastIndexOf('.'));
			}
		}
		return packageName;
	}
	
	protected static String getTypeName(Class clazz) {
		String typeName = clazz.getSimpleName();
		// Example: "FooImpl" becomes "Foo".
		if (typeName.endsWith("Impl")) typeName = typeName.substring(0, typeName.lastIndexOf("Impl"));
		return typeName;
	}

	public final Object unmarshal2(Class clazz, InputStream input) throws
			NyxDbException,
			JAXBException {
		// clazz only selects the context; the type of the returned object comes from the XML
		// content, and callers cast it.
		Unmarshaller unmarshaller = createUnmarshaller(getPackageName(clazz));
		return unmarshaller.unmarshal(input);
	}

	public final void marshal2(OutputStream output, Object obj) throws
			NyxDbException,
			JAXBException,
			IOException {
		// Uses the object's runtime class, while marshalWithClass lets the caller choose the class
		// that selects the package.
		marshalWithClass(obj.getClass(), output, obj);
	}
    
    public final void marshalWithClass(Class clazz, OutputStream output, Object obj) throws
            NyxDbException,
            JAXBException,
            IOException {
        Marshaller marshaller = createMarshaller(getPackageName(clazz));
        marshaller.marshal(obj, output);
        // The stream is flushed but left open for the caller.
        output.flush();
    }
	
}
