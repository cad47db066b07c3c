/* Stand-in for the XMLBeans type of xmlmime base64Binary (org.w3.x2005.x05.xmlmime): binary content as base64 text. */
package org.w3.x2005.x05.xmlmime;

import java.util.Base64;

public class Base64Binary {

	private byte[] value = new byte[0];

	public void setByteArrayValue(byte[] value) {
		this.value = value.clone();
	}

	public String getStringValue() {
		return Base64.getEncoder().encodeToString(value);
	}

	/** Creates the values, as XMLBeans types do. */
	public static final class Factory {

		public static Base64Binary newInstance() {
			return new Base64Binary();
		}
	}
}
