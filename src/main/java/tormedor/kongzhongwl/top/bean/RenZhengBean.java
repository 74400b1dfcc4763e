/*
 * Holds a name, a carId, a userid and two pairs of image Strings behind plain accessors; every
 * String starts null and userid starts at 0.
 */
package tormedor.kongzhongwl.top.bean;

public class RenZhengBean {

    private String name;
    /**
     * carId is a String, so leading zeros or letters are kept exactly as given.
     */
    private String carId;
    /**
     * Each A and B pair is two independent fields; nothing here requires both images of a pair to
     * be set together.
     */
    private String houseImageA;
    private String houseImageB;
    private int userid;
    private String vehicleImageA;
    private String vehicleImageB;

    public void setName(String name) {
        this.name = name;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getName() {
        return name;
    }

    public String getCarId() {
        return carId;
    }

    public String getHouseImageA() {
        return houseImageA;
    }

    public void setHouseImageA(String houseImageA) {
        this.houseImageA = houseImageA;
    }

    public String getHouseImageB() {
        return houseImageB;
    }

    public void setHouseImageB(String houseImageB) {
        this.houseImageB = houseImageB;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getVehicleImageA() {
        return vehicleImageA;
    }

    public void setVehicleImageA(String vehicleImageA) {
        this.vehicleImageA = vehicleImageA;
    }

    public String getVehicleImageB() {
        return vehicleImageB;
    }

    public void setVehicleImageB(String vehicleImageB) {
        this.vehicleImageB = vehicleImageB;
    }
}
