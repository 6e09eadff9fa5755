/*
 * Serializable base for request beans, holding a command name and a parameter object whose shape
 * each subclass defines.
 */
package com.talvovan.njsecurityhouse.bean;

import java.io.Serializable;

public abstract class Arequest implements Serializable{

	// 请求的参数结构
    public abstract static class Aparams{

    }

    protected String cmd;
	protected Aparams params;

    public Arequest(){

    }


}
