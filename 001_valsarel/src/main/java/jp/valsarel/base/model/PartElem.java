package jp.valsarel.base.model;

import javax.xml.bind.Element;

/**
 * <p>Interface representation of the jp.valsarel.base.model.PartElem global element.</p>
 * 
 */

public interface PartElem extends Element, Part {
    
    /** Return the global object */
    public Part getValueObject();
    
    /** Set the global object */
    public void setValueObject( Part part );
        
}
