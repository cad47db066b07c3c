package de.jaltezo.structureIdentification.common;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class TokenSet {
	/**
	 * Equal tokens are stored once, so a repeated token does not raise the per-node count in
	 * converge.
	 */
	private final Set<Token> tokens = new HashSet<>();
	private final Set<Token> notConvergedTokens = new HashSet<>();
	
	
	
	/**
	 * Neuen Token hinzufügen
	 */
	public boolean addToken(Token token) {			
		tokens.add(token);
		notConvergedTokens.add(token);
		// The return value reports only whether convergence removed tokens, not whether the token
		// was new.
		return converge(token);
	}
	
	/**
	 * Neues Token Set hinzufügen
	 */
	public void addTokenSet(TokenSet tokenSet) {
		tokenSet.getTokens().forEach (it -> 
			addToken(it)
		);	
	}
	
	/**
	 * Sind alle eingehenden Token eines Knotens vorhanden, werden diese aus den nicht konvergierten Token entfernt.
	 * @return true, wenn sich die nicht konvergierten Token geändert haben
	 */
	private boolean converge(Token token) {
		// Alle mit der nodeId des übergebenen Tokens sammeln
		Set<Token> tokensToConverge = tokens.stream().filter(it ->		
			this.tokens
				.stream()
				.filter(x -> x.getNodeId().equals(token.getNodeId()))
				.count() == token.getCardinality() && 				
				token.getCardinality() > 1 && 
				it.getNodeId().equals(token.getNodeId())
			).collect(Collectors.toSet());		
		// Example: node g with cardinality 2. The first token leaves the count at 1 and stays. A
		// second token with another message makes the count 2, and both are removed. Tokens with
		// cardinality 1 never converge.
		return notConvergedTokens.removeAll(tokensToConverge);
	}
	
	/**
	 * Zwei Token Sets sind gleich, wenn die nicht konvergierten Token übereinstimmen 
	 */
	@Override
	public boolean equals(Object arg) {		
		// Converged tokens do not affect equality, so sets that differ only in finished joins
		// compare equal.
		return notConvergedTokens.equals((arg == null) ? null : ((TokenSet)arg).getNotConvergedTokens());
	}
	
	@Override
	public int hashCode() {
	    int result = 0;
	    int hashSum = 0;
	    
	    // The sum does not depend on iteration order, so it matches the set equality used in
	    // equals.
	    for (Token token : notConvergedTokens) {
	        hashSum += token.hashCode();
	    }
	    
	    result = Integer.valueOf(hashSum).hashCode();
	    return result;
	}
	
	
	@Override
	public String toString() {
		String text = "" + notConvergedTokens;		
		
		return text;
	}
}
