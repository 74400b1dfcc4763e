/*
 * Adds no members to BaseEntity; it only gives the type its own name.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

public class CircleDynamicEntity extends BaseEntity {
}
