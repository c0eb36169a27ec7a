/*
 * Common parent that makes the model classes Java-serializable.
 */
package com.raltaro.dfcv.module;

import java.io.Serializable;

public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public BaseModel() {
		super();
	}

}
