/*
 * Empty serializable base type for the objects that ConvertJson parses JSON into.
 */
package com.symevan.toolboxlibrary.json;

import java.io.Serializable;

/**
 * json实体类
 */
public class NetData implements Serializable {
	private static final long serialVersionUID = 1L;
}
