package cz.zcu.kiv.comav.loaders.osgi;

import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;

public class OSGiAttributes extends Attributes {

	public OSGiAttributes(Attributes attr) {
		super(attr);
	}
	
	public boolean hasOSGiNature() {
		String bundleName = getValue( "Bundle-Name" );
		if( bundleName == null )
			return false;
		
		return true;
	}
	
	/**
	 * Get values for given name in manifest. Method will do a split and return the List of values.
	 * @param name Name of the values to be splitted.
	 * @return {@link List} with the names of values for given attribute.
	 */
	public List<OSGiMultiValuedValue> getMultiValuedValues( String name ) {
		List<String> multiValues = getMultiValues( name );
		List<OSGiMultiValuedValue> mvv = new ArrayList<OSGiMultiValuedValue>();
		
		for( String el : multiValues )
			mvv.add( new OSGiMultiValuedValue( el ));
		
		return mvv;
	}
	
	/**
	 * Return {@link List} containing all values for given attribute name. All the items on the list are saved as strings.
	 * @param name Name of the attribute to be checked
	 * @return {@link List} with values. If no values are available - returns empty list.
	 */
	public List<String> getMultiValues( String name ) {
		String val = getValue(name);
		ArrayList<String> vals = new ArrayList<String>();
		
		if( val == null )
			return vals;
		
		String temp = "";
		while(true){
			temp = getSingleValue( val );
			vals.add( temp );
			
			if( val.equals( temp ))
				break;
			else
				val = val.substring( temp.length() + 1 );
		}
		
		return vals;
	}
	
	/**
	 * Method takes one value of multivalued attribute. If during searching there's an opening '\"' it will ignore all commas <pre>,</pre> until it finds closing '\"'.
	 * 
	 * @param val Remaining part of the attribute value.
	 * @return The first value of the given string.
	 */
	private String getSingleValue( String val ) {
		String ret = "";
		int commaIndex = val.indexOf(',');
		int quoteIndex = val.indexOf('\"');
		
		if( commaIndex == -1 )
			return val;
		// If there is no quote but comma or quote appears later than comma -> return string from start to comma 
		else if( quoteIndex == -1 || quoteIndex > commaIndex )
			return val.substring(0, commaIndex);

		ret = val.substring(0, quoteIndex + 1);
		val = val.substring(quoteIndex + 1);
		quoteIndex = val.indexOf('\"');
		ret += val.substring(0, quoteIndex + 1);
		ret += getSingleValue( val.substring(quoteIndex + 1) );
		
		return ret;
	}

}
