package tormedor.kongzhongwl.top.entity;

/**
 * 不读取内容的返回
 */
public class BaseResponse {
}
