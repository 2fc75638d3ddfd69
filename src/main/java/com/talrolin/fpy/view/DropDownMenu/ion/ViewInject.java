/*
 * Runtime-retained annotation for fields that carries one required int value, so reflection can
 * read it from each annotated field.
 */
package com.talrolin.fpy.view.DropDownMenu.ion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 用于修饰字段
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value();
}
