/*
 * Checked exception that callers must declare or catch; the missing and malformed field exceptions
 * in this package extend it.
 */
package com.evvitec.common.utils.exceptions;

public class RequiredFieldException extends Exception
{
	private static final long serialVersionUID = -5341671653885829899L;

    public RequiredFieldException(String message) {
        super(message);
    }
    public RequiredFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
