/*
 * Wraps one occupation code. The constructor does not check it, so a null value passes straight
 * through.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetSupHolder {
    /**
     * 基础类
     *职类型编码 非必传（默认显示全部店 主持，婚车摄影）
     *
     */
    private String OccupationCode;
    public BeanGetSupHolder(String OccupationCode){
        this.OccupationCode=OccupationCode;
    }
}
