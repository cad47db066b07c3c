/*
 * Holds a node id, a message and a cardinality as one mutable value. Equality compares all three
 * fields, and the hash is taken from the toString text, which is built from the same three fields,
 * so equal tokens hash alike.
 */
package de.jaltezo.structureIdentification.common;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.eclipse.xtend2.lib.StringConcatenation;

@Data
@AllArgsConstructor
public class Token {	
	private String nodeId;	
	private String message;	
	private int cardinality;	
	
	/**
	 * Two Tokens are equal if they have the same nodeId, message and cardinality
	 */
	@Override
	public boolean equals(Object arg) {
		if (arg == null)
			return false;
		
		if (!(arg instanceof Token))
			return false;			

		Token otherToken = (Token)arg;
		
		return (otherToken != null) &&  
			   (nodeId.equals(otherToken.getNodeId())) &&
			   (message.equals(otherToken.getMessage())) &&
			   (cardinality == otherToken.getCardinality()); 
	}

	@Override
	public int hashCode() {
	    // The rendered text, for example "Token(a, m, 2)", depends only on the fields that equals
	    // checks, which keeps hashCode consistent with equals.
	    return toString().hashCode();
	}
	
	
	@Override
	public String toString() {
		StringConcatenation builder = new StringConcatenation();
		builder.append("Token(");
		builder.append(nodeId, "");
		builder.append(", ");
		builder.append(message, "");
		builder.append(", ");
		builder.append(Integer.valueOf(cardinality), "");
		builder.append(")");
		return builder.toString();
	}
}
