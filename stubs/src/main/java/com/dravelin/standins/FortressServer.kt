/*
 * Answers sign-in calls from in-memory maps held per instance. sendCode puts a six-digit code
 * (100000 to 999999, from nextInt(900000) + 100000) into codes and mailbox under the address, and
 * emailLogin blocks an address after MAX_TRIES wrong codes and removes the code on success. issue
 * maps each identity to a generated ltid and a 30-day refresh token. Tokens are signed with a key
 * pair made per instance, so they check only against that instance's JWKS. A deletion removes the
 * account's ltid and refresh tokens, so a later sign-in with the same identity gets a new ltid and
 * isNew true.
 */
package com.dravelin.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the Fortress sign-in server and the data-deletion (DSR) server. E-mail sign-in: a
 * one-time code is made for the address and delivered to this server's mailbox
 * (GET /mailbox/{address}) in place of an e-mail; the code then buys an RS256 token whose issuer,
 * audience and provider come from the request, signed with a key published at
 * /.well-known/jwks.json. Provider sign-in (/v2/auth/oauth/{provider}/token) trades the provider's
 * code or token the same way; refresh tokens buy new tokens; a data-deletion request with a token
 * this server signed deletes that account.
 */
class FortressServer : StandInServer() {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = UUID.randomUUID().toString()
    private val random = SecureRandom()

    private class Code(val code: String, val expiresAt: Long, var wrongTries: Int = 0)
    private class Refresh(val ltid: String, val provider: String, val claims: Triple<String, String, String>, val expiresAtS: Long)

    private val codes = ConcurrentHashMap<String, Code>()
    private val mailbox = ConcurrentHashMap<String, String>()
    private val accounts = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, Refresh>()

    override fun handle(call: Call) {
        val path = call.path
        when {
            path == "/.well-known/jwks.json" -> call.respond(200, jwks())
            path.startsWith("/mailbox/") -> {
                val code = mailbox[path.removePrefix("/mailbox/")]
                if (code == null) call.respond(404, null) else call.respond(200, JsonObject().apply { addProperty("code", code) })
            }
            path == "/v2/auth/otp" && call.method == "POST" -> sendCode(call)
            path == "/v2/auth/email/login" && call.method == "POST" -> emailLogin(call)
            path.startsWith("/v2/auth/oauth/") && path.endsWith("/token") -> oauthLogin(call, path.split('/')[4])
            path == "/v2/auth/refreshToken" && call.method == "POST" -> refresh(call)
            path == "/api/v1/dataDeletion" && call.method == "POST" -> deleteData(call)
            else -> call.respond(404, null)
        }
    }

    private fun sendCode(call: Call) {
        val body = call.json()
        val identity = body.get("identity")?.asString.orEmpty()
        if (body.get("identityType")?.asString != "email" || !identity.contains('@')) {
            return call.respond(400, error(1000, "invalid identity"))
        }
        val code = (random.nextInt(900_000) + 100_000).toString()
        codes[identity] = Code(code, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10))
        mailbox[identity] = code
        call.respond(200, null)
    }

    private fun emailLogin(call: Call) {
        val body = call.json()
        val email = body.get("email")?.asString.orEmpty()
        val proof = body.get("identityProof")?.asString.orEmpty()
        val code = codes[email] ?: return call.respond(400, error(3001, "no valid code"))
        when {
            System.currentTimeMillis() > code.expiresAt -> {
                codes.remove(email)
                call.respond(400, error(3001, "code expired"))
            }
            code.wrongTries >= MAX_TRIES -> call.respond(400, error(2001, "too many tries"))
            code.code != proof -> {
                code.wrongTries++
                call.respond(400, error(3002, "incorrect code"))
            }
            else -> {
                codes.remove(email)
                call.respond(200, issue(call, "email", email))
            }
        }
    }

    private fun oauthLogin(call: Call, provider: String) {
        val body = call.json()
        val proof = (body.get("code") ?: body.get("token"))?.asString
        if (proof.isNullOrBlank()) return call.respond(400, error(1000, "missing code or token"))
        call.respond(200, issue(call, provider, "$provider:$proof"))
    }

    private fun issue(call: Call, provider: String, identity: String): JsonObject {
        val isNew = !accounts.containsKey(identity)
        val ltid = accounts.getOrPut(identity) { UUID.randomUUID().toString() }
        val claims = Triple(call.query["app"].orEmpty(), call.query["plt"].orEmpty(), call.query["env"].orEmpty())
        val refreshToken = UUID.randomUUID().toString()
        val refreshExpiresAtS = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TimeUnit.DAYS.toSeconds(30)
        refreshTokens[refreshToken] = Refresh(ltid, provider, claims, refreshExpiresAtS)
        return JsonObject().apply {
            addProperty("token", token(ltid, provider, claims))
            addProperty("isNew", isNew)
            addProperty("refreshToken", refreshToken)
            addProperty("refreshTokenExpirationS", refreshExpiresAtS)
        }
    }

    private fun refresh(call: Call) {
        val body = call.json()
        val refresh = refreshTokens[body.get("refreshToken")?.asString.orEmpty()]
        if (refresh == null || refresh.ltid != body.get("ltid")?.asString || !accounts.containsValue(refresh.ltid)) {
            return call.respond(401, error(1000, "invalid refresh token"))
        }
        call.respond(200, JsonObject().apply { addProperty("token", token(refresh.ltid, refresh.provider, refresh.claims)) })
    }

    private fun deleteData(call: Call) {
        val bearer = call.header("Authorization")?.removePrefix("Bearer ")
        val ltid = try {
            Jwts.parserBuilder().setSigningKey(keyPair.public).build().parseClaimsJws(bearer).body.subject
        } catch (e: Exception) {
            null
        } ?: return call.respond(401, error(1000, "invalid authorization"))
        if (call.json().get("deviceId")?.asString.isNullOrBlank()) return call.respond(400, error(1000, "missing deviceId"))
        accounts.entries.removeIf { it.value == ltid }
        refreshTokens.entries.removeIf { it.value.ltid == ltid }
        call.respond(200, JsonObject().apply { addProperty("requestId", UUID.randomUUID().toString()) })
    }

    private fun token(ltid: String, provider: String, claims: Triple<String, String, String>): String {
        val now = System.currentTimeMillis()
        return Jwts.builder()
            .setHeaderParam("kid", keyId)
            .setIssuer("${claims.first}::${claims.second}::${claims.third}")
            .setAudience(claims.first)
            .setSubject(ltid)
            .claim("idp", provider)
            .setIssuedAt(Date(now))
            .setExpiration(Date(now + TimeUnit.HOURS.toMillis(1)))
            .signWith(keyPair.private, SignatureAlgorithm.RS256)
            .compact()
    }

    private fun jwks(): JsonObject {
        val key = keyPair.public as RSAPublicKey
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun unsigned(value: BigInteger) = value.toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }
        return JsonObject().apply {
            add("keys", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("kid", keyId)
                    addProperty("alg", "RS256")
                    addProperty("e", encoder.encodeToString(unsigned(key.publicExponent)))
                    addProperty("n", encoder.encodeToString(unsigned(key.modulus)))
                    addProperty("kty", "RSA")
                    addProperty("use", "sig")
                })
            })
        }
    }

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("error", message)
    }

    private companion object {
        const val MAX_TRIES = 3
    }
}
