/*
 * Declares a BaseEntity subclass that adds no fields or methods of its own.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

public class RedGetInfoBean extends BaseEntity {
}
