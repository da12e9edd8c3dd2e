// Stand-in for the channel SDK's role data report (see GameUSDK): it keeps what is set, in order, for the log.
package com.game.usdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameUGameData {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setZoneId(String zoneId) {
        fields.put("zoneId", zoneId);
    }

    public void setZoneName(String zoneName) {
        fields.put("zoneName", zoneName);
    }

    public void setRoleId(String roleId) {
        fields.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        fields.put("roleName", roleName);
    }

    public void setRoleLevel(int roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    public void setPartyName(String partyName) {
        fields.put("partyName", partyName);
    }

    public void setVipLevel(String vipLevel) {
        fields.put("vipLevel", vipLevel);
    }

    public void setBalance(int balance) {
        fields.put("balance", balance);
    }

    public void setPower(long power) {
        fields.put("power", power);
    }

    public void setRoleCTime(String roleCTime) {
        fields.put("roleCTime", roleCTime);
    }

    public void setDataType(int dataType) {
        fields.put("dataType", dataType);
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        fields.put("roleLevelMTime", roleLevelMTime);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
