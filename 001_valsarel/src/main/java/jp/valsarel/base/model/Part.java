package jp.valsarel.base.model;

import java.util.List;

import jp.valsarel.base.xjc.XmlReference;

/** Interface representation of the jp.valsarel.base.model.Part global complex type.
 **/

public  interface Part {

    /** Return the value for the attribute attr. 
     *
     * @return XmlReference  
     **/

    public XmlReference getAttr();

    /** Set a new value for the attribute attr. 
     *
     * @param value XmlReference      
     **/

    public void setAttr(XmlReference value);

    /** Returns true if the attribute attr is set.
     *
     * @return true/false
     **/

    public boolean isSetAttr();

    /** Unset the attribute attr. 
     **/

    public void unsetAttr();

    /** Return the value for the entitydataElem element. 
     *
     * @return Entitydata  
     **/

    public Entitydata getEntitydataElem();

    /** Set a new value for the entitydataElem element. 
     *
     * @param value Entitydata     Value to be assigned to entitydataElem element
     **/

    public void setEntitydataElem( Entitydata entitydataElem );

    /** Returns true if the entitydataElem element is set.
     *
     * @return true/false
     **/

    public boolean isSetEntitydataElem();

    /** Unset the entitydataElem element. 
     **/

    public void unsetEntitydataElem();

    /** Return the live list of the auth elements. 
     * 
     * @return List  
     **/

    public List getAuth();

    /** Returns true if the auth element is set.
     *
     * @return true/false
     **/

    public boolean isSetAuth();

    /** Unset the auth element. 
     **/

    public void unsetAuth();

    /** Return the value for the position element. 
     *
     * @return String  
     **/

    public java.lang.String getPosition();

    /** Set a new value for the position element. 
     *
     * @param value String     Value to be assigned to position element
     **/

    public void setPosition( java.lang.String position );

    /** Returns true if the position element is set.
     *
     * @return true/false
     **/

    public boolean isSetPosition();

    /** Unset the position element. 
     **/

    public void unsetPosition();

    /** Return the value for the st element. 
     *
     * @return String  
     **/

    public java.lang.String getSt();

    /** Set a new value for the st element. 
     *
     * @param value String     Value to be assigned to st element
     **/

    public void setSt( java.lang.String st );

    /** Returns true if the st element is set.
     *
     * @return true/false
     **/

    public boolean isSetSt();

    /** Unset the st element. 
     **/

    public void unsetSt();

    /** Return the value for the role element. 
     *
     * @return XmlReference  
     **/

    public XmlReference getRole();

    /** Set a new value for the role element. 
     *
     * @param value XmlReference     Value to be assigned to role element
     **/

    public void setRole( XmlReference role );

    /** Returns true if the role element is set.
     *
     * @return true/false
     **/

    public boolean isSetRole();

    /** Unset the role element. 
     **/

    public void unsetRole();

}
