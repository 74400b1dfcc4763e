package tormedor.kongzhongwl.top.bean;

public class YCGlBean {
}
