package com.caltania.library.entity;

import java.io.Serializable;

/**
 * 基础实体类，实现序列化
 */
public class BaseEntity implements Serializable {
}
