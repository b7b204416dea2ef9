/*
 * Checked subtype of RequiredFieldException, so a handler catching the parent type also receives
 * it; both constructors only forward to the parent.
 */
package com.evvitec.common.utils.exceptions;

public class RequiredFieldMalformedException extends RequiredFieldException
{
	private static final long serialVersionUID = -1963707583783694962L;

    public RequiredFieldMalformedException(String message) {
        super(message);
    }
    public RequiredFieldMalformedException(String message, Throwable cause) {
        super(message, cause);
    }
}
