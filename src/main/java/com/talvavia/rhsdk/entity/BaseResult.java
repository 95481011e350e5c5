/*
 * Status and message shared by every result type; the status reads UNINIT until a setter marks it,
 * and the self-typed generic keeps the subclass type through chained setters.
 */
package com.talvavia.rhsdk.entity;

/**
 * Status and message that every result shares. The setters return the concrete result, so they
 * chain: new InitResult().setSeccuss().setErrorMsg(msg).
 */
@SuppressWarnings("unchecked")
public abstract class BaseResult<T extends BaseResult<T>> {
	/**
	 * UNINIT means no answer has come yet; isSeccuss is true only for SECCUSS, so FAIL, CANCEL and
	 * UNINIT all read as not successful.
	 */
	public enum Status { UNINIT, SECCUSS, FAIL, CANCEL }

	private Status status = Status.UNINIT;
	private String errorMsg;

	/**
	 * The unchecked cast holds because each subclass names itself as T, as in ExitResult extends
	 * BaseResult<ExitResult>.
	 */
	public T setStatus(Status status) {
		this.status = status;
		return (T) this;
	}

	public T setSeccuss() {
		return setStatus(Status.SECCUSS);
	}

	public T setFail() {
		return setStatus(Status.FAIL);
	}

	public T setCancel() {
		return setStatus(Status.CANCEL);
	}

	public T setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
		return (T) this;
	}

	public Status getStatus() {
		return status;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public boolean isSeccuss() {
		return status == Status.SECCUSS;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + status + ", " + errorMsg + "}";
	}
}
