/*
 * Builds the JAXB context for the serial model. Two static maps tie each model interface to the
 * name of its implementation class, and tie the one root element QName to SerialListElem. These
 * maps feed the shared grammarInfo, which every constructor passes to the runtime superclass. The
 * create methods build implementation objects directly with new, while newInstance, getProperty
 * and setProperty pass straight through to the superclass.
 */
package jp.valsarel.common.model;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

import jp.valsarel.common.model.impl.SerialImpl;
import jp.valsarel.common.model.impl.SerialListElemImpl;
import jp.valsarel.common.model.impl.SerialListImpl;

public class ObjectFactory extends jp.valsarel.common.model.impl.runtime.DefaultJAXBContextImpl {


    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16,0.75F);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Static initializers run in textual order, so grammarInfo is constructed holding references
     * to both maps while they are still empty, and the static block below fills them afterwards.
     */
    public final static jp.valsarel.common.model.impl.runtime.GrammarInfo grammarInfo = new jp.valsarel.common.model.impl.runtime.GrammarInfoImpl(rootTagMap,defaultImplementations,(jp.valsarel.common.model.ObjectFactory.class));
    public final static java.lang.Class version = (jp.valsarel.common.model.impl.JAXBVersion.class);
    

    static {
        defaultImplementations.put((jp.valsarel.common.model.SerialListElem.class),"jp.valsarel.common.model.impl.SerialListElemImpl");
        defaultImplementations.put((jp.valsarel.common.model.Serial.class),"jp.valsarel.common.model.impl.SerialImpl");
        defaultImplementations.put((jp.valsarel.common.model.SerialList.class),"jp.valsarel.common.model.impl.SerialListImpl");
        // Only this QName is registered as a root, so SerialListElem is the one type mapped to a
        // top-level element here.
        rootTagMap.put(new javax.xml.namespace.QName("http://models.example/common/model/serial","SerialListElem"), (jp.valsarel.common.model.SerialListElem.class));
    }

    public ObjectFactory() {
        super(grammarInfo);
    }


    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    public SerialListElem createSerialListElem()
        throws JAXBException
    {
        return new SerialListElemImpl();
    }

    public Serial createSerial()
        throws JAXBException
    {
        return new SerialImpl();
    }

    public SerialList createSerialList()
        throws JAXBException
    {
        return new SerialListImpl();
    }

}
