#!/usr/bin/env bash
# Makes the stand-in server's self-signed TLS key (in a JKS keystore) for every host name in a hosts file.
# Usage: mkcert.sh HOSTS_FILE KEYSTORE
set -e
hosts=$1 ks=$2
[ -f "$ks" ] && [ "$ks" -nt "$hosts" ] && exit 0
san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$hosts")
mkdir -p "$(dirname "$ks")"
rm -f "$ks"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub" \
    -ext "SAN=$san" -keystore "$ks" -storetype JKS -storepass changeit -keypass changeit -noprompt
