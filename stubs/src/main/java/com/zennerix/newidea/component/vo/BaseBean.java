package com.zennerix.newidea.component.vo;

import java.io.Serializable;

/**
 * Stand-in for the component library's serializable base class of parameters and beans.
 */
public class BaseBean implements Serializable {
}
