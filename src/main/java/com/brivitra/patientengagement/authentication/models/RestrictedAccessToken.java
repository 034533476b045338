/*
 * Holds a restricted-access token together with its type, username and organization id. All four
 * values are set once by the constructor and exposed unchanged through getters.
 */
package com.brivitra.patientengagement.authentication.models;

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class RestrictedAccessToken implements IAuthenticationComponentAPI.RestrictedAccessToken2 {
    private String _token;
    private IAuthenticationComponentAPI.RestrictedAccessTokenType _tokenType;
    private String _username;
    private String _orgId;

    public RestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType tokenType, String token, String username, String orgId){
        _tokenType = tokenType;
        _token = token;
        _username = username;
        _orgId = orgId;
    }

    @Override
    public String getOrgId(){ return  _orgId;}

    public String getToken(){ return  _token;}
    public IAuthenticationComponentAPI.RestrictedAccessTokenType getTokenType(){ return _tokenType;}
    @Override
    public String getUsername(){ return _username;}

    @Override
    public boolean hasValues() {
        // True only when token, username and org id are all non-blank. The token type is not
        // checked, so a token with a null type can still report values.
        return !StringUtils2.isNullOrWhiteSpace(_token)
                && !StringUtils2.isNullOrWhiteSpace(_username)
                && !StringUtils2.isNullOrWhiteSpace(_orgId);
    }
}
